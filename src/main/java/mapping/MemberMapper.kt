package mapping

/**
 * The group members' mapper the group sync use case is built with; the sync maps the members itself.
 */
internal class MemberMapper
