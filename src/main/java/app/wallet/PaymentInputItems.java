/*
 * Holds the prompt and button content objects as static b_2 wrappers, each built once at class
 * load with its own fixed int constant and a false flag, so every use shares the same instance.
 */
package app.wallet;

import V.b_2;

public abstract class PaymentInputItems {
    /**
     * The wrapped content is the shared UpiInputPrompt instance, so the label drawn depends only
     * on that instance's kind.
     */
    public static final b_2 amountPromptItem = new b_2(-956932310, UpiInputPrompt.amountPrompt, false);
    public static final b_2 withdrawButtonItem = new b_2(392091678, WalletButtonContent.withdrawButton, false);
    public static final b_2 sponsorshipsButtonItem = new b_2(1662636849, WalletButtonContent.sponsorshipsButton, false);
    public static final b_2 emptyTransactionsContentItem = new b_2(-2052917308, WalletButtonContent.emptyTransactionsItem, false);
    public static final b_2 listSpacerItem = new b_2(563197800, WalletButtonContent.listSpacer, false);
    public static final b_2 requestButtonItem = new b_2(1136540125, WalletButtonContent.requestButton, false);
    public static final b_2 cancelButtonItem = new b_2(1563094623, WalletButtonContent.cancelButton, false);
    public static final b_2 withdrawPromptItem = new b_2(-15581660, UpiInputPrompt.withdrawPrompt, false);
    public static final b_2 upiIdPromptItem = new b_2(948683509, UpiInputPrompt.upiIdPrompt, false);
}
