-- The program's schema (PostgreSQL). Dates the code binds as text are kept as text dd/MM/yyyy.

CREATE TABLE usuario (
    us_nro integer PRIMARY KEY,
    us_login varchar(30) NOT NULL UNIQUE,
    us_clave varchar(60) NOT NULL DEFAULT '',
    us_nombre varchar(60) NOT NULL DEFAULT '',
    us_gerente integer NOT NULL DEFAULT 0,
    us_abogado integer NOT NULL DEFAULT 0,
    us_usuariocobranza integer NOT NULL DEFAULT 0
);
