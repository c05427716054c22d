// Stand-in for the NewPipe extractor: ServiceList, with the YouTube service only.
package org.schabi.newpipe.extractor;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService();
}
