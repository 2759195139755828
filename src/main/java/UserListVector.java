    public class UserListVector
    {
        public UserListVector(String Name,String Password)
        {
            Server.addUserIntoList(Name.trim(),Password.trim());
        }
}
