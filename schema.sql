create table userlogin(name varchar(50), password varchar(50));
create table Mail(mailid int, ToAddr varchar(50), FromAddr varchar(50), Subject varchar(200), Message text);
create table mailserver(mailid int, ToAddr varchar(50), FromAddr varchar(50), Subject varchar(200), Message text);
create table virus(virus varchar(100));
