/*
 * Adds a check of whether the screen is still attached to the detachView of every presenter.
 */
package com.dorretra.fengutils.base;

/**
 * Presenter of a screen that implements IBaseView.
 */
public interface IBasePresenter extends IBaseXPresenter {

    boolean isViewAttach();
}
