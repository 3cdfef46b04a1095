/*
 * Wrap object for the game's details: consumer codes, game name, CP and game-CP names, game type
 * and customer service phone. Its descriptor maps six keys to property objects, and GameInfoType
 * creates the instances the wrap layer fills.
 */
package app.gameinfo;

import sdk.billing.base.wrap.WrapDescriptor;
import sdk.billing.base.wrap.WrapObject;

import java.util.List;

public class GameInfo extends WrapObject {
    /**
     * Fields are package-private so the property classes in this package can reach them; only some
     * have public accessors.
     */
    List consumerCodeList;
    String gameName;
    String cpName;
    String gameType;
    String gameCpName;
    String customerServiceTel;

    /**
     * 生成GameInfo的Wrap描述。
     */
    public static WrapDescriptor buildDescriptor() {
        WrapDescriptor type = new GameInfoType(GameInfo.class, "gameinfo");
        // The consumer code list registers ConsumerCode as its element type, as
        // ConsumerCodeListResponse does.
        type.properties.put("consumercodelist", new GameConsumerCodeListProperty(ConsumerCode.class));
        type.properties.put("gamename", new GameNameProperty());
        type.properties.put("cpname", new CpNameProperty());
        type.properties.put("gamecpname", new GameCpNameProperty());
        type.properties.put("gametype", new GameTypeProperty());
        // 客服热线
        type.properties.put("customerservicetel", new CustomerServiceTelProperty());
        return type;
    }

    public final List getConsumerCodeList() {
        return consumerCodeList;
    }

    public final String getGameCpName() {
        return gameCpName;
    }

    public final void setGameCpName(String gameCpName) {
        this.gameCpName = gameCpName;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getCpName() {
        return cpName;
    }
}
