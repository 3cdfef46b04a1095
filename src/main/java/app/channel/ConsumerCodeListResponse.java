/*
 * List response that carries consumer codes. Its descriptor registers the "consumercodelist" key
 * with ConsumerCode as element type and uses ConsumerCodeListType to create instances.
 */
package app.channel;

import app.gameinfo.ConsumerCode;
import sdk.billing.base.response.ListResponseBase;
import sdk.billing.base.wrap.WrapDescriptor;

import java.util.List;

public class ConsumerCodeListResponse extends ListResponseBase {
    /**
     * Package-private so ConsumerCodeListProperty can read and write it; no getter is declared
     * here.
     */
    List consumerCodeList;

    /**
     * 生成ConsumerCodeListResponse的Wrap描述。
     */
    public static WrapDescriptor buildDescriptor() {
        WrapDescriptor type = new ConsumerCodeListType(ConsumerCodeListResponse.class,
                "consumercodelist");
        type.properties.put("consumercodelist", new ConsumerCodeListProperty(
                ConsumerCode.class));
        return type;
    }
}
