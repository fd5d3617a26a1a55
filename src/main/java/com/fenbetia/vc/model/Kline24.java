/*
 * Carries a symbol plus one nested data record whose id and count are numeric, while the price,
 * amount and volume fields stay as text for callers to parse.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

//"id":1531269600,"open":2999.99,"close":999.99,"low":888.99,"high":3333.33,"amount":81483.44665606,"count":0,"vol":238710945.65115800}
public class Kline24 extends BaseVo {
    public String symbol;
    public KlineData24 data;

    public class KlineData24 extends BaseVo{

        public long id;
        public String open;
        public String close;
        public String low;
        public String high;
        public String amount;
        public String vol;
        public int count;



    }
}
