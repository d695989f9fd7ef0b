/*
 * MVP fragment base that ties setup to the fragment lifecycle. onAttach injects the presenter
 * before anything else, and onCreate then registers it as a lifecycle observer, so injection has
 * to succeed first or addObserver gets null. onCreateView inflates getLayoutRes without attaching,
 * and onViewCreated runs initView and then initData, so data loading can rely on views bound in
 * initView. The loading dialog is a single reference that showLoading replaces and hideLoading and
 * onDestroyView dismiss.
 */
package com.ty.baselibrary.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ty.baselibrary.utils.RxLifecycleUtils;
import com.ty.baselibrary.utils.loading.LoadingUtil;
import com.uber.autodispose.AutoDisposeConverter;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * MVP Fragment 基类：注入 presenter，并让它观察本 Fragment 的生命周期
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    /**
     * Public so that BaseFragment_MembersInjector can assign it; P must be a lifecycle observer
     * for the addObserver call in onCreate to compile.
     */
    @Inject
    public P presenter;

    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the presenter is set before any lifecycle
        // callback that follows.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        // Delegates to RxLifecycleUtils with this fragment, so subscriptions converted with it are
        // disposed according to this fragment's lifecycle.
        return RxLifecycleUtils.bindLifecycle(this);
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog already shown, so repeated calls never leave an earlier dialog on
        // screen.
        hideLoading();
        // Skips the dialog when the fragment is detached or its activity is finishing, since there
        // is no window to show it in.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog = LoadingUtil.showLoadingDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that the dialog does not outlive the fragment's view.
        hideLoading();
        super.onDestroyView();
    }
}
