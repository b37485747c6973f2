/*
 * Holds fixed integer identifiers for drawable resources, one static final field per name, all
 * readable without creating an instance.
 */
package unnamed;

public final class DrawableIds {

    /**
     * Assigned in the static block instead of inline, so unlike the other fields it is not a
     * compile-time constant and callers read it at run time after class initialization.
     */
    public static final int   abc_vector_test;
    /**
     * The notification entries from here through the last field take consecutive values.
     */
    public static final int notification_action_background = 2131231079;
    public static final int notification_bg         = 2131231080;
    public static final int notification_bg_low     = 2131231081;
    public static final int notification_bg_low_normal = 2131231082;
    public static final int notification_bg_low_pressed = 2131231083;
    public static final int notification_bg_normal  = 2131231084;
    public static final int notification_bg_normal_pressed = 2131231085;
    public static final int notification_icon_background = 2131231086;
    public static final int notification_template_icon_bg = 2131231087;
    public static final int notification_template_icon_low_bg = 2131231088;
    public static final int notification_tile_bg    = 2131231089;
    public static final int notify_panel_notification_icon_bg = 2131231090;

    static {
        abc_vector_test = 2131230826;
    }
}
