// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), not served by any registry here.
// Permissions that ContextCompat.checkSelfPermission reports granted are emitted at once; the others are
// requested through the activity (an androidx ComponentActivity, as all of the app's are) when subscribed,
// and emitted from its answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Only requestEach and requestEachCombined are here; RxPermissions also offers request, ensure,
 * ensureEach, isGranted and isRevoked.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) ask.add(name);
            }
            if (ask.isEmpty()) return Observable.fromArray(permissions).map(name -> new Permission(name, true, false));
            AsyncSubject<Map<String, Boolean>> answer = AsyncSubject.create();
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "RxPermissions#" + NEXT_KEY.getAndIncrement(), new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get(0).unregister();
                        answer.onNext(result);
                        answer.onComplete();
                    }));
            launcher.get(0).launch(ask.toArray(new String[0]));
            return answer.flatMap(result -> Observable.fromArray(permissions).map(name -> {
                boolean granted = !ask.contains(name) || Boolean.TRUE.equals(result.get(name));
                return new Permission(name, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name));
            }));
        });
    }

    /** One Permission for all names: granted when all are, rationale when any asks for one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                if (names.length() > 0) names.append(", ");
                names.append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }
}
