/*
 * List response that carries package channels. Its descriptor registers the "pkgchannellist" key
 * with PkgChannel as element type and uses PkgChannelListType to create instances.
 */
package app.channel;

import app.gameinfo.PkgChannel;
import sdk.billing.base.response.ListResponseBase;
import sdk.billing.base.wrap.WrapDescriptor;

import java.util.List;

public class PkgChannelListResponse extends ListResponseBase {
    /**
     * Package-private so PkgChannelListProperty can set it; outside code reads it through
     * getPkgChannelList.
     */
    List pkgChannelList;

    /**
     * 生成PkgChannelListResponse的Wrap描述。
     */
    public static WrapDescriptor buildDescriptor() {
        WrapDescriptor type = new PkgChannelListType(PkgChannelListResponse.class,
                "pkgchannellist");
        type.properties.put("pkgchannellist", new PkgChannelListProperty(
                PkgChannel.class));

        return type;
    }

    public final List getPkgChannelList() {
        return pkgChannelList;
    }
}
