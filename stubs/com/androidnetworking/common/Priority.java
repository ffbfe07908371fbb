// Stand-in for com.androidnetworking.common.Priority (Fast Android Networking, not served). OkHttp
// runs requests in the order they come, so the priority is only kept with the request.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM, HIGH
}
