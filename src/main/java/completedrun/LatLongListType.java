package completedrun;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The Gson type of a run's route: a list of LatLng points.
 */
public final class LatLongListType extends TypeToken<ArrayList<LatLng>> {
    // The completed-run screen reads the type as a field.
    public final Type type = getType();
}
