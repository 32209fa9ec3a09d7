/*
 * Timer task that slides the overlay's record icon down 2 units per tick, using the overlay's
 * frameCount as its tick counter.
 */
package app.ruler.view;

import java.util.Timer;
import java.util.TimerTask;

public class RecordSlideTask extends TimerTask {
    public final Timer timer;
    public final RulerOverlay ruler;

    public RecordSlideTask(RulerOverlay ruler, Timer timer) {
        super();
        this.ruler = ruler;
        this.timer = timer;
    }

    @Override
    public void run() {
        ruler.recordY += 2;
        ruler.frameCount++;
        // On the tenth counted tick the icon is set to restValue, the timer is cancelled and
        // startSlide runs.
        if (ruler.frameCount == 10) {
            ruler.recordY = ruler.restValue;
            timer.cancel();
            this.ruler.startSlide(this.ruler.animating);
        }
    }
}
