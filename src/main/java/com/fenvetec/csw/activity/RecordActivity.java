/*
 * Lists saved ScheduleItem records in a staggered grid and lets the user select and delete them.
 * onCreate forces a font scale of 1 and chooses landscape or portrait from the launch intent. It
 * then loads records from RecordStorage into a RecordAdapter and shows the empty text when there
 * are none. selectionMode and selectedCount are shared by Back handling and the Select all and
 * Delete buttons. Deletion writes the remaining list back through RecordStorage, and the column
 * count follows screen shape on start and on configuration changes.
 */
package com.fenvetec.csw.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.data.local.storage.RecordStorage;
import app.ruler.core.adapter.RecordAdapter;
import app.ruler.core.base.BaseActivity;
import app.databinding.ChooseBinding;
import app.model.ScheduleItem;

import com.fenvetec.csw.application.App;
import com.fenvetec.zwh.nixgame.R;

import java.util.List;

public class RecordActivity extends BaseActivity implements RecordAdapter.RecordAdapterListener, View.OnClickListener {
    public static final int NO_RESULT = RESULT_CANCELED;

    public ChooseBinding binding;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Cleared in onCreate, on Back and after a delete; while true, Back exits selection instead of
     * closing the screen.
     */
    public boolean selectionMode;
    /**
     * Count of selected items; Select all compares it with the item count to decide whether to
     * select or clear.
     */
    public int selectedCount;
    public RecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);

        Configuration configuration = getResources().getConfiguration();
        // Forcing scale 1 and setting scaledDensity equal to density makes sp sizes ignore the
        // user's font setting; for example, density 2.0 gives scaledDensity 2.0 whatever the
        // system scale.
        configuration.fontScale = 1;

        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // Any "bundle" extra, even an empty one, selects landscape and its absence selects
            // portrait; with a null intent the orientation is left unchanged.
            if (bundle != null)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        List<ScheduleItem> list = RecordStorage.loadRecords(this);
        if (list.isEmpty())
            binding.nullText.setVisibility(View.VISIBLE);
        else
            binding.nullText.setVisibility(View.GONE);

        selectionMode = false;

        binding.chooseAllButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);

        // Starts at three columns; updateSpanCount in onStart then sets two or three from the
        // screen shape.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordAdapter(this, 3, R.layout.item);
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // Adapter callbacks reach this activity through the RecordAdapterListener it implements.
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // App.language is refreshed on every start from the current locale's language code.
        App.language = getResources().getConfiguration().locale.getLanguage();

        updateSpanCount();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateSpanCount();
    }

    public final void updateSpanCount() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Width no greater than height gives two columns, and a wider screen gives three; for
        // example, 1080x2340 gives 2 and 2340x1080 gives 3.
        if (screenWidth <= screenHeight)
            layoutManager.setSpanCount(2);
        else if (screenWidth < screenHeight)
            return;
        else
            layoutManager.setSpanCount(3);
    }

    public final void hideWithAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.record_layout_out_anim);
        // The animation is attached and started, and callers set the view to GONE right after.
        view.setAnimation(animation);
        animation.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // Result 100 is set before either branch, so both clearing the selection and finishing
        // report it.
        setResult(100);

        // In selection mode, Back clears all selections and hides the selection bar instead of
        // closing the screen.
        if (selectionMode) {
            selectionMode = false;
            setAllSelected(false);
            hideWithAnimation(binding.chooseLayout);
            binding.chooseLayout.setVisibility(View.GONE);
            binding.chooseAllButton.setText(R.string.ruler_select_all);
            selectedCount = 0;
            // Resets the count label to "0".
            binding.chooseCountText.setText(selectedCount + "");
        } else {
            finish();
        }

        return true;
    }

    public final void setAllSelected(boolean isAll) {
        // Each item gets the flag plus a property-change notification, so views bound to it
        // refresh their selection state.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ScheduleItem scheduleItem = adapter.items.get(i);
            scheduleItem.selected = isAll;
            scheduleItem.notifyPropertyChanged(6);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // Each hit removes the first selected item, then sets i to -1 so the loop restarts
                // at 0; for example, with b and d selected in [a,b,c,d], removing b gives [a,c,d],
                // the restart finds d at index 2, and the result is [a,c].
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.items.get(i).selected) {
                        if (adapter.items.size() != 0) {
                            adapter.items.remove(i);
                            adapter.notifyItemRangeRemoved(i, 1);
                        }
                        i = -1;
                    }
                }

                selectionMode = false;

                binding.chooseAllButton.setText(R.string.ruler_select_all);

                hideWithAnimation(binding.chooseLayout);
                binding.chooseLayout.setVisibility(View.GONE);

                // The remaining list is saved, so deleted records stay gone on the next load.
                RecordStorage.saveRecords(this, adapter.items);

                // The empty text is shown when nothing remains; this path never hides it.
                if (adapter.items.isEmpty())
                    binding.nullText.setVisibility(View.VISIBLE);

                selectedCount = 0;
                break;

            case R.id.btn_chooseAll:
                // Selecting when all items are already counted clears them all; with zero items
                // and a count of 0, this branch runs too.
                if (selectedCount == adapter.getItemCount()) {
                    setAllSelected(false);
                    binding.chooseAllButton.setText(R.string.ruler_select_all);
                    selectedCount = 0;
                } else {
                    setAllSelected(true);
                    binding.chooseAllButton.setText(R.string.ruler_deselect_all);
                    selectedCount = adapter.getItemCount();
                }

                binding.chooseCountText.setText(selectedCount + "");

                break;
        }
    }
}
