/*
 * Presenter with no behaviour of its own; it only passes its injected view to CommonPresenter.
 */
package com.zalritro.qxzsh.common;

import javax.inject.Inject;

public class DefaultPresenter extends CommonPresenter<DefaultContract.View> implements DefaultContract.Presenter{

    @Inject
    public DefaultPresenter(DefaultContract.View rootView) {
        super(rootView);
    }
}
