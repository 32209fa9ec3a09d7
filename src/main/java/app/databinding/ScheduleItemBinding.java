/*
 * Abstract binding for one schedule row that holds the card and its time, description and title
 * text views, plus the bound ScheduleItem. The concrete subclass fills these from the mapped
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ScheduleItem;

public abstract class ScheduleItemBinding extends ViewDataBinding {

    /* Constructor */
    public ScheduleItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView_schedule, TextView tv_time, TextView tv_description, TextView tv_title) {
        super(bindingComponent, root, localFieldCount);
        // The constructor stores cardView_schedule as card and each tv_ view under a Text name.
        this.card = cardView_schedule;
        this.timeText = tv_time;
        this.descText = tv_description;
        this.titleText = tv_title;
    }

    /* Property */
    public final CardView card;
    public final TextView timeText, descText, titleText;

    /**
     * Replaced through setVariable() with variable id 3, which also moves the observer to the new item.
     */
    public ScheduleItem item;
}
