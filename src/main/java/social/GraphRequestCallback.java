/*
 * Callback that receives a GraphRequest through its single onResponse method.
 */
package social;

import com.facebook.GraphRequest;

public interface GraphRequestCallback {
    void onResponse(GraphRequest request);
}
