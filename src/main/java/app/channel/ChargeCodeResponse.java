/*
 * Response holding one charge code string. Its descriptor, named "chargecoderesponse", maps the
 * "chargingcode" key to that field through ChargingCodeProperty and creates instances through
 * ChargeCodeResponseType.
 */
package app.channel;

import sdk.billing.base.response.ResponseBase;
import sdk.billing.base.wrap.WrapDescriptor;

public class ChargeCodeResponse extends ResponseBase {
    private String chargeCode;

    public static WrapDescriptor buildDescriptor() {
        WrapDescriptor type = new ChargeCodeResponseType(ChargeCodeResponse.class, "chargecoderesponse");
        type.properties.put("chargingcode", new ChargingCodeProperty());
        return type;
    }

    public final void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public final String getChargeCode() {
        return chargeCode;
    }
}
