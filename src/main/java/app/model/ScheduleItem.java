package app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Items always start unselected. Writing the selected field directly skips the
 * notifyPropertyChanged(6) call that setSelected makes.
 */
public class ScheduleItem extends BaseObservable implements Serializable {

    /** Constructors */
    public ScheduleItem(String title, String time, String description) {
        this.title = title;
        this.time = time;
        this.description = description;

        selected = false;
    }

    /** Property */
    public String title, time, description;

    /* Field Flag */
    public boolean selected;

    /** Setter && Invoke Method */
    public void setSelected(boolean selected) {
        this.selected = selected;
        // 6 is the binding id of "selected"
        notifyPropertyChanged(6);
    }
}
