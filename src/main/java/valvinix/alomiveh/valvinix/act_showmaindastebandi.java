package valvinix.alomiveh.valvinix;

/**
 * An activity with no behavior here; getObject returns its class object.
 */
public class act_showmaindastebandi extends android.app.Activity {
public static Class<?> getObject() {
return act_showmaindastebandi.class;
}
}
