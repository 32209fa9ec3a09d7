/*
 * Robolectric tests of the info screen, built from the intent MainScreenTest.startedByIcon returns
 * for the icon at offsetE, plus one test of how the generated binder mapper treats a root view's
 * tag. Rows are read back through the binding that data binding stores in each row view's
 * dataBinding tag.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import app.databinding.ItemIconBindingImpl;

import com.fenvetec.csw.activity.InfoActivity;
import com.fenvetec.zwh.nixgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class InfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static InfoActivity open() throws InterruptedException {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, MainScreenTest.startedByIcon(InfoActivity.class, menu -> menu.offsetE)).setup().get();
        // Idling lets the RecyclerView lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ItemIconBindingImpl row(InfoActivity activity, int position) {
        // getChildAt indexes laid-out children, so position 0 is the first row on screen.
        return (ItemIconBindingImpl) activity.binding.recyclerView.getChildAt(position).getTag(R.id.dataBinding);
    }

    @Test
    public void rowsShowVersionAndRateAndATapAsksForTheStorePage() throws InterruptedException {
        InfoActivity activity = open();

        ItemIconBindingImpl update = row(activity, 0);
        assertEquals(context.getString(R.string.ruler_check_the_update), update.textView_title.getText().toString());
        assertEquals("v1.0", update.textView_subtitle.getText().toString());
        assertEquals(R.drawable.update, shadowOf(update.iconView.getDrawable()).getCreatedFromResId());
        ItemIconBindingImpl rate = row(activity, 1);
        assertEquals(context.getString(R.string.ruler_rate_app), rate.textView_title.getText().toString());
        assertEquals(R.drawable.comment, shadowOf(rate.iconView.getDrawable()).getCreatedFromResId());

        // ItemClickListener sends a tap on any row to openMarket, which is expected to start a
        // view intent for the app's store page.
        rate.getRoot().performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.fenvetec.zwh.nixgame", market.getDataString());
    }

    @Test
    public void backIconFinishes() throws InterruptedException {
        InfoActivity activity = open();
        // The header image is expected at the left edge.
        assertEquals(0, activity.binding.headerImage.getLeft());

        activity.binding.headerImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapperChecksTheRootTag() {
        com.fenvetec.csw.DataBinderMapperImpl mapper = new com.fenvetec.csw.DataBinderMapperImpl();
        FrameLayout root = new FrameLayout(context);

        // A root view without a tag is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.item));
        root.setTag("layout/item_info_0");
        // With this tag set, the same layout id is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.item));
        // Layout id 0 gives null even though the root now has a tag.
        assertNull(mapper.getDataBinder(null, root, 0));
    }
}
