/*
 * Holds the prompt and button content objects as static ComposableLambda instances, each built once
 * at class load with its own group key and untracked, so every use shares the same instance.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentInputItems {
    /**
     * The wrapped content is the shared UpiInputPrompt instance, so the label drawn depends only
     * on that instance's kind.
     */
    public static final ComposableLambda amountPromptItem = ComposableLambdaKt.composableLambdaInstance(-956932310, false, UpiInputPrompt.amountPrompt);
    public static final ComposableLambda withdrawButtonItem = ComposableLambdaKt.composableLambdaInstance(392091678, false, WalletButtonContent.withdrawButton);
    public static final ComposableLambda sponsorshipsButtonItem = ComposableLambdaKt.composableLambdaInstance(1662636849, false, WalletButtonContent.sponsorshipsButton);
    public static final ComposableLambda emptyTransactionsContentItem = ComposableLambdaKt.composableLambdaInstance(-2052917308, false, WalletButtonContent.emptyTransactionsItem);
    public static final ComposableLambda listSpacerItem = ComposableLambdaKt.composableLambdaInstance(563197800, false, WalletButtonContent.listSpacer);
    public static final ComposableLambda requestButtonItem = ComposableLambdaKt.composableLambdaInstance(1136540125, false, WalletButtonContent.requestButton);
    public static final ComposableLambda cancelButtonItem = ComposableLambdaKt.composableLambdaInstance(1563094623, false, WalletButtonContent.cancelButton);
    public static final ComposableLambda withdrawPromptItem = ComposableLambdaKt.composableLambdaInstance(-15581660, false, UpiInputPrompt.withdrawPrompt);
    public static final ComposableLambda upiIdPromptItem = ComposableLambdaKt.composableLambdaInstance(948683509, false, UpiInputPrompt.upiIdPrompt);
}
