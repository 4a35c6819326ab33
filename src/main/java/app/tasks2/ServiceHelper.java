/*
 * Base for helpers tied to a zzlh service, which pass the service's n field up as the wrapped
 * delegate.
 */
package app.tasks2;

import com.google.android.gms.measurement.internal.zzlh;

public abstract class ServiceHelper extends MediaWrapperBase {
    public final zzlh service;

    public ServiceHelper(zzlh service) {
        super(service.n);
        this.service = service;
    }
}
