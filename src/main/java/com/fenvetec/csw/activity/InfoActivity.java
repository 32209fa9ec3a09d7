/*
 * Shows an about screen with a toolbar and a vertical list of two icon rows: the app's version and
 * a rating entry. onCreate binds the layout with this activity as its variable and clears the
 * toolbar's content insets. It fills an ItemAdapter with the two IconItems and attaches an
 * ItemClickListener built from this activity. openMarket opens the store page for this package,
 * and onClick closes the screen from the back icon.
 */
package com.fenvetec.csw.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.RtlSpacingHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ruler.core.base.BaseActivity;
import app.ruler.core.base.ItemAdapter;
import app.databinding.ActivityInfoBinding;
import app.ruler.core.listener.ItemClickListener;
import app.model.IconItem;

import com.fenvetec.zwh.nixgame.R;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity {
    /**
     * Equals RESULT_CANCELED.
     */
    public static final int NO_RESULT = RESULT_CANCELED;

    public ActivityInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        binding.setActivity(this);

        // Clear the toolbar's content insets
        Toolbar toolbar = binding.toolbar;
        // ensureContentInsets() is called before contentInsets is read and its fields are
        // overwritten, so keep that order.
        toolbar.ensureContentInsets();
        // Zeroing both the explicit and resolved left and right values with isRelative off leaves
        // no start or end inset, so toolbar content begins at its edge.
        RtlSpacingHelper contentInsets = toolbar.contentInsets;
        contentInsets.isRelative = false;
        contentInsets.explicitLeft = 0;
        contentInsets.left = 0;
        contentInsets.explicitRight = 0;
        contentInsets.right = 0;

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // Rows are inflated from item_info, which the mapper binds with ItemIconBindingImpl.
        ItemAdapter updateItemAdapter = new ItemAdapter<>(this, 2, R.layout.item_info);

        recyclerView.setAdapter(updateItemAdapter);

        List<IconItem> list = new ArrayList<>();

        IconItem updateItem = new IconItem();
        updateItem.iconRes = R.drawable.update;
        updateItem.title = getApplicationContext().getResources().getString(R.string.ruler_check_the_update);

        // The string stays empty if the package lookup throws, so the subtitle is then "" rather
        // than a bare "v".
        String version = "";

        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version = "v" + version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        updateItem.subtitle = version;

        IconItem rate = new IconItem();
        rate.iconRes = R.drawable.comment;
        rate.title = getApplicationContext().getResources().getString(R.string.ruler_rate_app);
        rate.subtitle = "";

        // List order sets row order: the version row comes first, the rating row second.
        list.add(updateItem);
        list.add(rate);

        // Items go into the adapter's own list, and notifyDataSetChanged makes the RecyclerView
        // redraw them.
        updateItemAdapter.items.addAll(list);
        updateItemAdapter.notifyDataSetChanged();

        updateItemAdapter.clickListener = new ItemClickListener(this);

    }

    public final void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id="+getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK launches the store screen in its own task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        // Only the back icon is handled; clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
