/*
 * Holds a second set of static composable-lambda constants for profile actions, built the same way as
 * ProfileSlots: an int, a lambda constant and false.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and holds only static fields, so callers read these constants directly.
 */
public abstract class ProfileHeaderSlots {
    public static final ComposableLambda backIconButton = ComposableLambdaKt.composableLambdaInstance(-1846687980, false, ProfileScreenLambdas.backNavigationIcon);
    public static final ComposableLambda editProfileButton = ComposableLambdaKt.composableLambdaInstance(-708574236, false, ProfileButtonLambdas.editProfileButton);
    public static final ComposableLambda inviteFriendsButton = ComposableLambdaKt.composableLambdaInstance(1578443618, false, ProfileButtonLambdas.inviteFriendsButton);
    public static final ComposableLambda sponsorshipsButton = ComposableLambdaKt.composableLambdaInstance(-47398181, false, ProfileButtonLambdas.sponsorshipsButton);
    public static final ComposableLambda shareProfileButton = ComposableLambdaKt.composableLambdaInstance(-2113142574, false, ProfileButtonLambdas.shareProfileButton);
    public static final ComposableLambda messageButton = ComposableLambdaKt.composableLambdaInstance(1462929581, false, ProfileButtonLambdas.messageButton);
    public static final ComposableLambda shareIcon = ComposableLambdaKt.composableLambdaInstance(2053105368, false, ProfileScreenLambdas.shareProfileIcon);
}
