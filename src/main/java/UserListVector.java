    public class UserListVector
    {
        public UserListVector(String Name,String Password)
        {
            ServerGui.addUserIntoList(Name.trim(),Password.trim());
        }
}
