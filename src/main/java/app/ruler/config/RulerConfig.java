/*
 * Holds the ruler's shared settings in one mutable object. These are the unit and direction
 * strings, the drawing size, and the calibration scales that the save and default-unit dialogs
 * write and the drawer reads when snapping and labelling. Each setter returns the same object so
 * calls can chain.
 */
package app.ruler.config;

public class RulerConfig {

    /**
     * Single shared instance whose fields are read and written directly, so a change is seen by
     * every reader at once.
     */
    public static RulerConfig INSTANCE = new RulerConfig();

    public String unit;
    public String direction;
    public float rulerHeight;
    public float rulerLength;

    public float sizeMm;
    public float inch32Scale;
    public float textSize;
    public float pxPerMm;
    public float pxPerInch32;

    public RulerConfig setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public RulerConfig setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    public RulerConfig setRulerHeight(float rulerHeight) {
        this.rulerHeight = rulerHeight;
        return this;
    }

    public RulerConfig setRulerLength(float rulerLength) {
        this.rulerLength = rulerLength;
        return this;
    }

    public RulerConfig setInch32Scale(float inch32Scale) {
        this.inch32Scale = inch32Scale;
        return this;
    }

    public RulerConfig setSizeMm(float sizeMm) {
        this.sizeMm = sizeMm;
        return this;
    }

    public RulerConfig setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public RulerConfig setPxPerInch32(float pxPerInch32) {
        this.pxPerInch32 = pxPerInch32;
        return this;
    }

    public RulerConfig setPxPerMm(float pxPerMm) {
        this.pxPerMm = pxPerMm;
        return this;
    }
}
