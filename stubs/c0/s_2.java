// Stand-in: Flutter's FlutterView.
package c0;

/**
 * A plain View in this stub, unlike FlutterView, which also renders a Flutter engine's output.
 */
public class s_2 extends android.view.View {
    public s_2(android.content.Context context) {
        super(context);
    }
}
