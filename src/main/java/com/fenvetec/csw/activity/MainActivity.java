package com.fenvetec.csw.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ruler.core.base.BaseActivity;
import app.databinding.MainBinding;
import app.ruler.core.view.RulerState;

import com.fenvetec.zwh.nixgame.R;

public class MainActivity extends BaseActivity {
    public MainBinding binding;

    @Override
    public boolean handleBackPress() {
        RulerState state = binding.surfaceView.state;
        if (state.animating)
            state.stopAnimation(true);
        else
            return false;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

}
