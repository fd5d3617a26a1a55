package com.dorretra.fengutils.base;

import java.io.Serializable;

/**
 * Base of the value objects that Gson fills from the server's replies.
 */
public class BaseVo implements Serializable {
}
