/*
 * Checks the records screen in Robolectric. A reading saved from the main screen's menu must show
 * up as a card. Cards are chosen by a long click and then clicks, and deleted cards stay deleted
 * in storage. The test also covers how the back and volume keys act and how a card's time follows
 * the language. Most tests seed RecordStorage, then open RecordActivity, which reads the records
 * on start. The helpers reach each card's binding through its view tag.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.data.local.storage.RecordStorage;
import app.databinding.ScheduleItemBinding;
import app.model.ScheduleItem;
import app.ruler.view.RulerOverlay;

import com.fenvetec.csw.activity.MainActivity;
import com.fenvetec.csw.activity.RecordActivity;
import com.fenvetec.csw.surfaceview.MainSurfaceView;
import com.fenvetec.zwh.nixgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RecordTest {
    /**
     * The Robolectric application, used both to seed storage and to address RecordActivity in
     * intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static RecordActivity open(Intent intent) {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // Runs work queued on the main looper during start-up, so the tests that follow can read
        // the cards as child views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecordActivity openWith(ScheduleItem... items) {
        // Saves before opening, so RecordActivity has these items to show when it reads storage on
        // start.
        RecordStorage.saveRecords(context, new ArrayList<>(Arrays.asList(items)));
        return open(new Intent(context, RecordActivity.class));
    }

    private static ScheduleItemBinding card(RecordActivity activity, int position) {
        // Each card's view carries its binding as a tag under R.id.dataBinding. The position here
        // is a child index.
        return (ScheduleItemBinding) activity.binding.recyclerView.getChildAt(position).getTag(R.id.dataBinding);
    }

    private static int colour(ScheduleItemBinding card) {
        // The CardView stub's setCardBackgroundColor sets a plain background colour, which is why
        // this cast to ColorDrawable works.
        return ((ColorDrawable) card.card.getBackground()).getColor();
    }

    private static ScheduleItem item(String title) {
        // The second argument is the time in milliseconds as text, as cardTimeFollowsTheLanguage
        // shows. The description is left empty.
        return new ScheduleItem(title, "0", "");
    }

    @Test
    public void readingSavedOnTheMainScreenShowsOnTheRecordsScreen() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainSurfaceView surface = main.binding.surfaceView;
        RulerOverlay menu = surface.state;
        MainScreenTest.openMenu(surface);
        // Taps the save icon. The dialog it opens takes the description in an EditText.
        Touch.tap(surface, menu.settingX + menu.offsetA + 10, menu.saveY + 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("desk");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // openMenu is only called again once the menu has stopped moving.
        Touch.waitFor(() -> !menu.animating);
        MainScreenTest.openMenu(surface);
        // Taps the record icon, which starts RecordActivity. Its intent is then opened here.
        Touch.tap(surface, menu.settingX + menu.offsetB + 10, menu.recordY + 10);
        Intent started = shadowOf(main).getNextStartedActivity();
        RecordActivity records = open(started);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, records.getRequestedOrientation());
        assertEquals(View.GONE, records.binding.nullText.getVisibility());
        assertEquals(surface.drawer.getLabel(), card(records, 0).titleText.getText().toString());
        assertEquals("desk", card(records, 0).descText.getText().toString());
    }

    @Test
    public void selectedCardsAreDeletedAndStayDeleted() {
        RecordActivity activity = openWith(item("1cm"), item("2cm"), item("3cm"));
        // A long click enters selection mode and chooses the first card. A plain click then adds
        // the third, so two are chosen.
        activity.binding.recyclerView.getChildAt(0).performLongClick();
        activity.binding.recyclerView.getChildAt(2).performClick();

        assertEquals(View.VISIBLE, activity.binding.chooseLayout.getVisibility());
        assertEquals("2", activity.binding.chooseCountText.getText().toString());
        // Chosen cards turn orange and the others stay blue.
        assertEquals(context.getColor(R.color.colorCardViewOrange), colour(card(activity, 2)));
        assertEquals(context.getColor(R.color.colorCardViewBlue), colour(card(activity, 1)));

        // Deleting leaves selection mode and writes the list back, so a freshly opened screen
        // shows only the remaining card.
        activity.binding.deleteButton.performClick();
        assertEquals(View.GONE, activity.binding.chooseLayout.getVisibility());
        assertEquals(1, RecordStorage.loadRecords(context).size());
        RecordActivity reopened = open(new Intent(context, RecordActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reopened.binding.recyclerView.getChildCount());
        assertEquals("2cm", card(reopened, 0).titleText.getText().toString());
    }

    @Test
    public void selectAllThenDeselectAllThenDeleteAll() {
        RecordActivity activity = openWith(item("1cm"), item("2cm"));
        activity.binding.recyclerView.getChildAt(0).performLongClick();

        // The button toggles. The first click chooses every card and relabels the button
        // deselect-all. The second click clears the selection, and the third chooses both cards
        // again for the delete.
        activity.binding.chooseAllButton.performClick();
        assertTrue(activity.adapter.items.get(1).selected);
        assertEquals(context.getString(R.string.ruler_deselect_all), activity.binding.chooseAllButton.getText().toString());
        activity.binding.chooseAllButton.performClick();
        assertFalse(activity.adapter.items.get(0).selected);
        assertEquals("0", activity.binding.chooseCountText.getText().toString());

        activity.binding.chooseAllButton.performClick();
        activity.binding.deleteButton.performClick();
        assertTrue(RecordStorage.loadRecords(context).isEmpty());
        assertEquals(View.VISIBLE, activity.binding.nullText.getVisibility());
    }

    @Test
    public void backLeavesSelectionModeThenClosesWithResult100() {
        RecordActivity activity = openWith(item("1cm"));
        activity.binding.recyclerView.getChildAt(0).performLongClick();
        // The key goes straight to onKeyDown. The first back only leaves selection mode and
        // restores the blue colour, and the second back finishes the screen with result code 100.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(activity.selectionMode);
        assertFalse(activity.isFinishing());
        assertEquals(context.getColor(R.color.colorCardViewBlue), colour(card(activity, 0)));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
    }

    @Test
    public void volumeKeyLeavesTheSelectionAndTheScreenAlone() {
        RecordActivity activity = openWith(item("1cm"));
        activity.binding.recyclerView.getChildAt(0).performLongClick();

        // The volume key is not consumed and changes neither the selection nor the screen.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.selectionMode);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cardTimeFollowsTheLanguageAndEmptyDescriptionsSaySo() {
        Calendar time = Calendar.getInstance();
        // Only month, day, hour and minute appear on the card, so the seconds that Calendar keeps
        // from the current time do not matter.
        time.set(2026, Calendar.MARCH, 5, 9, 7);
        ScheduleItem record = new ScheduleItem("1cm", String.valueOf(time.getTimeInMillis()), "");

        RecordActivity activity = openWith(record);
        // The English form is the month name, which StartTest shows as "Mar " with its space, then
        // the day, a comma and the 24-hour time with leading zeros.
        assertEquals("Mar 5,09:07", card(activity, 0).timeText.getText().toString());
        assertEquals(context.getString(R.string.ruler_no_description), card(activity, 0).descText.getText().toString());

        // The Chinese qualifier applies to activities opened afterwards, so the test opens a fresh
        // screen to read the new format.
        RuntimeEnvironment.setQualifiers("+zh");
        assertEquals("3月5日,09:07", card(open(new Intent(context, RecordActivity.class)), 0).timeText.getText().toString());
    }
}
