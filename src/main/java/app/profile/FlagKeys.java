/*
 * Holds a second set of static V.b_2 constants for profile actions, built the same way as
 * SettingKeys: an int, a lambda constant and false.
 */
package app.profile;

/**
 * The class is abstract and holds only static fields, so callers read these constants directly.
 */
public abstract class FlagKeys {
    public static final V.b_2 backIconButton = new V.b_2(-1846687980, ProfileScreenLambdas.BACK_ICON_BUTTON, false);
    public static final V.b_2 editProfileButton = new V.b_2(-708574236, ProfileButtonLambdas.EDIT_PROFILE_BUTTON, false);
    public static final V.b_2 inviteFriendsButton = new V.b_2(1578443618, ProfileButtonLambdas.INVITE_FRIENDS_BUTTON, false);
    public static final V.b_2 sponsorshipsButton = new V.b_2(-47398181, ProfileButtonLambdas.SPONSORSHIPS_BUTTON, false);
    public static final V.b_2 shareProfileButton = new V.b_2(-2113142574, ProfileButtonLambdas.SHARE_PROFILE_BUTTON, false);
    public static final V.b_2 messageButton = new V.b_2(1462929581, ProfileButtonLambdas.MESSAGE_BUTTON, false);
    public static final V.b_2 shareIcon = new V.b_2(2053105368, ProfileScreenLambdas.SHARE_ICON, false);
}
