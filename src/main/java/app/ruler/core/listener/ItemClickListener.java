package app.ruler.core.listener;

import android.view.View;

import com.fenvetec.csw.activity.InfoActivity;

/**
 * A tap on either info row opens the app's store page.
 */
public class ItemClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public ItemClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMarket();
    }
}
