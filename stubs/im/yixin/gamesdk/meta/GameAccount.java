package im.yixin.gamesdk.meta;

/**
 * Stand-in for the messenger's signed-in account: its id, nick name and session token (yid).
 */
public class GameAccount {

    private final String accountId;
    private final String nick;
    private final String yid;

    public GameAccount(String accountId, String nick, String yid) {
        this.accountId = accountId;
        this.nick = nick;
        this.yid = yid;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getYid() {
        return yid;
    }
}
