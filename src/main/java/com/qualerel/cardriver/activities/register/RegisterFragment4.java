/*
 * Shows the closing step: its one button marks registration as no longer needed in SPUtils and
 * closes the host activity. The view is bound on creation and unbound when it is destroyed.
 */
package com.qualerel.cardriver.activities.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseFragment;

public class RegisterFragment4 extends BaseFragment {

  Button btnNext;
  Unbinder unbinder;
  private View rootView;

  public void doClick(View view) {
    switch (view.getId()) {
      case 2131296429:
        // Stored with the commit flag before the activity closes.
        SPUtils.getInstance().put("isShouldRegister", false, true);
        getActivity().finish();
        break;
      default:
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(2131492989, container, false);
    }
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
