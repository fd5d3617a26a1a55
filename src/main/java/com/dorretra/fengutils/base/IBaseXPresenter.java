package com.dorretra.fengutils.base;

/**
 * Root of every presenter type. Screens without a presenter return null where one is asked for.
 */
public interface IBaseXPresenter {

    /**
     * Called by the base screens when they are destroyed, so late replies no longer reach them.
     */
    void detachView();
}
