/*
 * Binds pending-reward items into item_receive rows: a description, the amount, a detail block
 * built from the item's pendings, and an update button. Tapping mingxi toggles the info view, and
 * tapping update passes the row position to the RecaiveIfe given at construction. setLevelId
 * stores a level that binding compares against and rebinds every row.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.view.View;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.SummaryVo;

import java.util.List;

public class ReceiveAdapter extends QuickAdapter<SummaryVo.PendListVo> {

    /**
     * Set once in the constructor; called only from the update listener.
     */
    private RecaiveIfe recaiveIfe;

    public ReceiveAdapter(List<SummaryVo.PendListVo> list, Activity activity,RecaiveIfe recaiveIfe) {
        super(list, activity);
        this.recaiveIfe =recaiveIfe;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_receive;
    }

    private int superId = 0;//表示原有的等级

    @Override
    public void convert(QuickAdapter.VH holder, SummaryVo.PendListVo data, int position) {



        String info = "";

        // A null name puts the tips17 string before the amount; otherwise the name precedes tips17
        // and the amount is left out.
        if (data.getName() == null){
            holder.setText(R.id.desc,""+ activity.getString(R.string.tips17)+data.getAmount());
        }else {
            holder.setText(R.id.desc,data.getName()+ activity.getString(R.string.tips17));
        }

        holder.setText(R.id.money,data.getAmount());

        // With pendings present, only mingxi is made visible; info keeps whatever visibility the
        // toggle left on this view.
        if (data.getPendings() != null && data.getPendings().size()>0){
            holder.setVisible(R.id.mingxi,true);
            for (int i = 0 ; i<data.getPendings().size();i++){
                // Each desc is followed by two newlines, so descs A and B give "A\n\nB\n\n",
                // ending in a blank line.
                info = info+data.getPendings().get(i).getDesc()+"\n\n";
            }
            holder.setText(R.id.info,info);
        }
        else {
            holder.setVisible(R.id.mingxi,false);
            holder.setVisible(R.id.info,false);
        }



        // Both branches set the same lijishengji text, so superId does not change what the row
        // shows.
        if (superId >= data.getLevel_id()){
            holder.setText(R.id.update,activity.getString(R.string.lijishengji));
        }else {
            holder.setText(R.id.update,activity.getString(R.string.lijishengji));
        }

        holder.onClickListener(R.id.mingxi, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the live visibility: GONE turns info on, and any other state
                // turns it off.
                if (holder.getView(R.id.info).getVisibility() == View.GONE){
                    holder.setVisible(R.id.info,true);
                }else {
                    holder.setVisible(R.id.info,false);
                }

            }
        });

        holder.onClickListener(R.id.update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound.
                recaiveIfe.update(position);
            }
        });
    }

    public void setLevelId(int levelId){
        // notifyDataSetChanged rebinds every row, so convert reads the new value.
        this.superId = levelId;
        notifyDataSetChanged();
    }

    public interface RecaiveIfe{
        void update(int position);
    }
}
