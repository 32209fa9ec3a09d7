/*
 * Shows the main ruler screen through data binding and decides whether Back is consumed.
 * handleBackPress reads the RulerOverlay held by the bound surfaceView. While it is animating, it
 * starts a slide with true and reports the press as handled; otherwise it returns false.
 */
package com.fenvetec.csw.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ruler.core.base.BaseActivity;
import app.databinding.MainBinding;
import app.ruler.view.RulerOverlay;

import com.fenvetec.zwh.nixgame.R;

public class MainActivity extends BaseActivity {
    public MainBinding binding;

    @Override
    public boolean handleBackPress() {
        RulerOverlay state = binding.surfaceView.state;
        if (state.animating)
            state.startSlide(true);
        else
            return false;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

}
