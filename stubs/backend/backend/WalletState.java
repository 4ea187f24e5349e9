// Stand-in for the app's gateway server, for tests and the README's start command:
// per-driver wallet state (ledger, withdraw password, bank cards, withdrawals) and the bank directory.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wallets keyed by driverId; tests may add bills or change the limits. */
public class WalletState {

    /** One ledger line; billType 1 income, 2 expense. Times in epoch seconds. */
    public static class Bill {
        public String billNo;
        public int billType;
        public int billSubType;
        public int billStatus = 1;
        public String title;
        public String content;
        public String comment = "";
        /** Yuan with two decimals, as a string. */
        public String money;
        public long transactionTime;
    }

    public static class Card {
        public String cardId;
        public String name;
        public String cardNo;
        public String openBankId;
        public String bankTelephone;
    }

    public static class Withdrawal {
        public String withdrawNo;
        public String amount;
        public String applyTime;
        /** "1" applied, "2" paid. */
        public String withdrawalStatus = "1";
    }

    public static class Wallet {
        public final List<Bill> bills = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** Null until set. */
        public String password;
        /** Card details checked by authenticationbankcard, waiting for adddriverbankcard. */
        public String authedCardNo;
        public int canCashCount = 3;
        public String withdrawableWaitingDays = "0";
        public String fee = "0.00";
    }

    /** Bank directory: id, code, name, first letter. */
    public final List<String[]> banks = new ArrayList<>(List.of(
            new String[]{"1", "ICBC", "工商银行", "G"},
            new String[]{"2", "ABC", "农业银行", "N"},
            new String[]{"3", "BOC", "中国银行", "Z"},
            new String[]{"4", "CCB", "建设银行", "J"},
            new String[]{"5", "CMB", "招商银行", "Z"}));

    private final Map<Long, Wallet> wallets = new HashMap<>();
    private long nextNo = 1;

    public synchronized Wallet wallet(long driverId) {
        return wallets.computeIfAbsent(driverId, k -> new Wallet());
    }

    synchronized String nextNo(String prefix) {
        return prefix + (100000 + nextNo++);
    }

    /** Bank name by id, or null. */
    String bankName(String id) {
        for (String[] b : banks) {
            if (b[0].equals(id)) {
                return b[2];
            }
        }
        return null;
    }

    /** Banks grouped by first letter, in letter order. */
    Map<String, List<String[]>> banksByLetter() {
        Map<String, List<String[]>> m = new LinkedHashMap<>();
        banks.stream().sorted((a, b) -> a[3].compareTo(b[3]))
                .forEach(b -> m.computeIfAbsent(b[3], k -> new ArrayList<>()).add(b));
        return m;
    }
}
