/*
 * Keeps the screen a presenter was built with and a flag for whether it is attached; the flag
 * starts true only for a non-null view, and detachView clears it for good.
 */
package com.dorretra.fengutils.base;

/**
 * Holds the screen of a presenter. The reference is kept after detachView, so a reply that comes
 * late still finds a view; isViewAttach tells whether the screen is still there.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private V view;
    private boolean attached;

    public BasePresenter(V view) {
        this.view = view;
        this.attached = view != null;
    }

    public V getView() {
        return view;
    }

    @Override
    public boolean isViewAttach() {
        return attached;
    }

    @Override
    public void detachView() {
        attached = false;
    }
}
