// Stand-in: a Flutter platform view controller, keeps its flag.
package io.flutter.plugin.platform;

public class r_2 {
    public Boolean flag;

    public void e(boolean value) {
        flag = value;
    }
}
