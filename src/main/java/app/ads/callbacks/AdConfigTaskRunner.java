/*
 * Defers one call to the static p5_2$a.c: the constructor stores thirteen arguments in final
 * fields, and run passes them unchanged to that method on whatever thread or executor runs this
 * Runnable. The fields hold the caller's references, not copies, so changes made to the list, map
 * or JSON objects before run executes are what p5_2$a.c receives.
 */
package app.ads.callbacks;

import com.ironsource.d0_2;
import com.ironsource.m5_2;
import com.ironsource.p5_2;
import com.ironsource.p5_2$a;
import com.ironsource.yv;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfigTaskRunner implements Runnable {

    public final long time;
    public final yv listener;
    public final d0_2 adData;
    public final String name;
    public final JSONObject json;
    public final p5_2 owner;
    public final int extraValue;
    public final List list;
    public final int value;
    public final Map map;
    public final m5_2 adControlInterface;
    public final JSONObject extraJson;
    public final String extraName;

    public AdConfigTaskRunner(p5_2 owner, d0_2 adData, yv listener, List list, Map map, String name, m5_2 adControlInterface, JSONObject json, JSONObject extraJson, int value, long time, int extraValue, String extraName) {
        this.owner = owner;
        this.adData = adData;
        this.listener = listener;
        this.list = list;
        this.map = map;
        this.name = name;
        this.adControlInterface = adControlInterface;
        this.json = json;
        this.extraJson = extraJson;
        this.value = value;
        this.time = time;
        this.extraValue = extraValue;
        this.extraName = extraName;
    }

    @Override
    public final void run() {
        int extraValue = this.extraValue;
        String extraName = this.extraName;
        // Arguments go in the constructor's parameter order, not the field declaration order, and
        // that is the order p5_2$a.c receives them.
        p5_2$a.c(this.owner, this.adData, this.listener, this.list, this.map, this.name, this.adControlInterface, this.json, this.extraJson, this.value, this.time, extraValue, extraName);
    }
}
