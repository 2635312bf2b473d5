/*
 * Inflates getContentViewId into the dialog, binds its ButterKnife fields and calls init once the
 * view exists. It unbinds them when the view is destroyed. Results go to the ResultListener given
 * to setResultListener.
 */
package com.pingan.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the layout of getContentViewId bound through ButterKnife, and a
 * listener that hears the dialog's result.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public ResultListener resultListener;
    public Unbinder unbinder;

    public interface ResultListener {
        void onDialogResult(int requestCode, Intent data);
    }

    public abstract int getContentViewId();

    public void init() {
    }

    public BaseDialogFragment setResultListener(ResultListener listener) {
        resultListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // The unbinder is kept so onDestroyView can clear the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has returned, so getView() and the bound fields are set
        // inside it.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so subclasses must stop anything that touches them
        // before calling super.
        unbinder.unbind();
    }
}
