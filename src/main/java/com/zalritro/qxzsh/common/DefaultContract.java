/*
 * Empty view and presenter contracts that only inherit the base library's IView and IPresenter.
 */
package com.zalritro.qxzsh.common;

import com.ty.baselibrary.common.IPresenter;
import com.ty.baselibrary.common.IView;

public interface DefaultContract {

   interface View extends IView{

   }

   interface Presenter extends IPresenter{

   }

}
