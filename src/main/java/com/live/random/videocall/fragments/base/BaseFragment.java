/*
 * Base for fragments that inflate a layout chosen by the subclass, bind annotated views to it with
 * ButterKnife, and switch child fragments inside a container. Bound fields are set only after
 * onCreateView has run. replaceFragment keeps child fragments alive and toggles their visibility
 * instead of removing them. hideKeyboard and showKeyboard do nothing unless the fragment has both
 * an activity and a view.
 */
package com.live.random.videocall.fragments.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

public abstract class BaseFragment extends Fragment {

  protected Toolbar toolbar;

  /**
   * Subclasses return the layout resource that onCreateView inflates each time the view is
   * created.
   */
  protected abstract int getLayoutResId();

  protected void hideKeyboard() {
    if (getActivity() == null) {
      return;
    }

    InputMethodManager inputMethodManager =
      (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

    if (getView() != null) {
      inputMethodManager.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    View view = inflater.inflate(getLayoutResId(), container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Every current child is hidden, then the child tagged with the new fragment's class name is
   * shown, or the argument is added under that tag if none exists. Because the tag is the class
   * name, one child per class is kept: passing a second instance of a class already added shows
   * the old instance and ignores the new one.
   */
  protected void replaceFragment(Fragment fragment, int containerId) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    final List<Fragment> fragments = fragmentManager.getFragments();
    if (fragments != null) {
      for (Fragment frag : fragments) {
        if (frag != null) {
          fragmentTransaction.hide(frag);
        }
      }
    }

    String fragmentName = fragment.getClass().getName();
    Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentName);

    if (targetFragment == null) {
      targetFragment = fragment;
      fragmentTransaction.add(containerId, targetFragment, fragmentName);
    } else {
      fragmentTransaction.show(targetFragment);
    }

    try {
      fragmentTransaction.commit();
    } catch (Exception e) {

    }
  }

  protected void showKeyboard() {
    if (getActivity() == null) {
      return;
    }
    InputMethodManager inputMethodManager =
      (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

    if (getView() != null) {
      inputMethodManager.showSoftInput(getView(), 0);
    }
  }

  /**
   * ViewModel factories that use these default extras get an empty set, so no fragment arguments
   * or saved-state entries reach them this way.
   */
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }
}
