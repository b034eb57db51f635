/*
 * An activity whose only member returns its own class object.
 */
package valvinix.alomiveh.valvinix;

public class act_regusername extends android.app.Activity {
public static Class<?> getObject() {
return act_regusername.class;
}
}
