// Stand-in for the B4A runtime's EditTextWrapper; LoadLayout raises <id>_TextChanged(old, new) for it.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
