package toolbar

/**
 * The buttons and fields of the top toolbar that a screen asks TopToolbarFragment.showToolbarItems
 * to show.
 */
enum class ToolbarItem {
    Back,
    Close,
    Close_Right,
    Menu,
    Logo,
    Share,
    Title,
    Search,
    Tracking,
    TrackSelect,
    SearchBar,
    FunctionGroupMenu,
    LogoNew,
    ExtraBuyDescription
}
