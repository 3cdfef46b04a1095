/*
 * Checks that each descriptor maps its lowercase keys onto the right fields of the object it
 * creates, for GameInfo and three response types, and that list keys store the very list given
 * rather than a copy.
 */
package app.gameinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.channel.ChargeCodeResponse;
import app.channel.ConsumerCodeListResponse;
import app.channel.PkgChannelListResponse;

import org.junit.Test;

import java.util.List;

import sdk.billing.base.property.ListProperty;
import sdk.billing.base.property.StringProperty;
import sdk.billing.base.wrap.WrapDescriptor;
import sdk.billing.base.wrap.WrapObject;

public class DescriptorTest {

	@Test
	public void eachKeyWritesAndReadsItsField() {
		WrapDescriptor descriptor = GameInfo.buildDescriptor();
		GameInfo info = (GameInfo) descriptor.newInstance();
		// A new instance's fields start null.
		assertNull(info.getGameName());
		// Writing each key plus "!" shows that no two keys share a field and that each getter
		// reads back its own field.
		String[] keys = { "gamename", "cpname", "gamecpname", "gametype", "customerservicetel" };
		for (String key : keys)
			((StringProperty) descriptor.properties.get(key)).set(info, key + "!");
		assertEquals(List.of("gamename!", "cpname!", "gamecpname!", "gametype!", "customerservicetel!"),
				List.of(info.gameName, info.cpName, info.gameCpName, info.gameType, info.customerServiceTel));
		for (String key : keys)
			assertEquals(key + "!", ((StringProperty) descriptor.properties.get(key)).get(info));
		List codes = List.of(new ConsumerCode());
		ListProperty codeList = (ListProperty) descriptor.properties.get("consumercodelist");
		codeList.set(info, codes);
		assertSame(codes, info.getConsumerCodeList());
		// The list property also records ConsumerCode as its element type.
		assertSame(ConsumerCode.class, codeList.type);

		descriptor = ChargeCodeResponse.buildDescriptor();
		ChargeCodeResponse charge = (ChargeCodeResponse) descriptor.newInstance();
		((StringProperty) descriptor.properties.get("chargingcode")).set(charge, "009");
		// The chargingcode key fills the field that getChargeCode returns.
		assertEquals("009", charge.getChargeCode());

		descriptor = ConsumerCodeListResponse.buildDescriptor();
		WrapObject consumerCodes = descriptor.newInstance();
		codeList = (ListProperty) descriptor.properties.get("consumercodelist");
		// A new response's list is null until set.
		assertNull(codeList.get(consumerCodes));
		codeList.set(consumerCodes, codes);
		assertSame(codes, codeList.get(consumerCodes));

		descriptor = PkgChannelListResponse.buildDescriptor();
		PkgChannelListResponse channels = (PkgChannelListResponse) descriptor.newInstance();
		List channelList = List.of(new PkgChannel());
		((ListProperty) descriptor.properties.get("pkgchannellist")).set(channels, channelList);
		assertSame(channelList, channels.getPkgChannelList());
	}
}
