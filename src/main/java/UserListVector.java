    /**
     * Registers a user by passing trimmed address and name to ServerGui.addUserIntoList.
     */
    public class UserListVector
    {
        public UserListVector(String address,String name)
        {
            ServerGui.addUserIntoList(address.trim(),name.trim());
        }
}
