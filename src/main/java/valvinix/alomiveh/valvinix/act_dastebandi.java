/*
 * An activity with no code beyond getObject, which returns its class object.
 */
package valvinix.alomiveh.valvinix;

public class act_dastebandi extends android.app.Activity {
public static Class<?> getObject() {
return act_dastebandi.class;
}
}
